/*
 * An ExecuteRequestObject subclass whose excecute throws UnsupportedOperationException on every
 * call; a worker thread logs that exception.
 */
package alrenor.buffers;

public class test  extends ExecuteRequestObject{

    public test() {
    }

    
    
    
    @Override
    public void excecute(Object obj) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
