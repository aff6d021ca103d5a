/*
 * A worker thread that runs requests one at a time through its own ExecuteRequestObject. The
 * dispatcher sets a request, sets the busy flag and interrupts the thread to cut its 5-second
 * sleep short. On its next pass, run calls excecute, clears the request and resets the flag, which
 * marks the worker free again. Setting esci and then interrupting ends the loop.
 */
package alrenor.buffers;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ThreadForExecute extends Thread {

    boolean esci = false;
    /**
     * One flag means both "assigned" and "busy". The dispatcher sets it to hand over work, and run
     * clears it when done.
     */
    AtomicBoolean InEsecuzione = new AtomicBoolean(false);

    public AtomicBoolean getOccupato() {
        return InEsecuzione;
    }
    ExecuteRequestObject objetctExecuted = null;
    RequestForBuffers request = null;

    public void setRequest(RequestForBuffers request) {
        this.request = request;
    }

    public ExecuteRequestObject getObjetctExecuted() {
        return objetctExecuted;
    }

    public void setObjetctExecuted(ExecuteRequestObject objetctExecuted) {
        this.objetctExecuted = objetctExecuted;
    }

    public boolean isEsci() {
        return esci;
    }

    public void setEsci(boolean esci) {
        this.esci = esci;
    }

    public ThreadForExecute(ExecuteRequestObject objetc) {
        objetctExecuted = objetc;
    }

    @Override
    public void interrupt() {
        super.interrupt();
    }

    @Override
    public void run() {
        System.out.println("CPSOFT-LIBRAY: ThreadForExecute -> " + getName() + " Start !!!");
        while (!esci) {
            try {
                // Both the flag and a request must be present. With the flag set but no request,
                // the worker just sleeps again and stays busy.
                if (InEsecuzione.get()) {
                    if (request != null) {
                        InEsecuzione.set(true);
                        try {
                            // Exceptions from the handler are logged, so a failing request does
                            // not end the thread.
                            objetctExecuted.excecute(request);
                        } catch (Exception ex) {
                            Logger.getLogger(ThreadForExecute.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        // Clearing both, even after a failure, makes this worker selectable again
                        // by restFreeThread.
                        request = null;
                        InEsecuzione.set(false);
                    }
                }
                // This is the idle wait. An interrupt ends it early, and the empty catch loops
                // back to recheck esci and the flag.
                sleep(5000);
            } catch (InterruptedException ex) {
            }
        }
    }
}
