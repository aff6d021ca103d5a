/*
 * The contract for requests queued by ctrlRequestMultiThread and handed to workers.
 */
package alrenor.buffers;

public interface RequestForBuffers {       
    public void execute();
    public void setName(String nome);
    public String getName();    
}
