/*
 * The base for request handlers: ctrlRequestMultiThread clones a prototype, one clone per worker
 * thread.
 */
package alrenor.buffers;

public abstract class ExecuteRequestObject implements Cloneable {
   
    public abstract void excecute(Object richiesta); 
      
    /**
     * The clone comes from Object.clone, so fields are copied shallowly unless a subclass
     * overrides this method.
     */
    @Override
    protected  Object clone() throws CloneNotSupportedException {       
        return  super.clone();
    }
    
    
    
    
}
