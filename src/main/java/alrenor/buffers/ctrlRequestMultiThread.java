/*
 * A dispatcher that queues requests and hands them to a fixed pool of ThreadForExecute workers.
 * InizializeExecuteRequestObject must be called before start, because run starts the workers it
 * created. After that, other threads call addRequest, which appends to ContentOfRequestA under
 * semaphore and releases semaforo_attesa_richieste to wake run. Each pass of run gives queued
 * requests to free workers, removes the assigned ones from the queue, and blocks on
 * semaforo_attesa_richieste once the queue is empty. interrupt stops the dispatcher and every
 * worker in the current pool.
 */
package alrenor.buffers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ctrlRequestMultiThread extends Thread {

    /**
     * One fair permit guards adding to and removing from ContentOfRequestA.
     */
    Semaphore semaphore = new Semaphore(1, true);
    /**
     * The wake-up signal for run. It starts with one permit, so the first empty-queue wait passes
     * at once. Each addRequest that leaves the queue non-empty adds a permit, so permits can pile
     * up and cause extra passes.
     */
    Semaphore semaforo_attesa_richieste = new Semaphore(1, true);
    
    int NumberOfThread = 0;
    int NumberOfMaxRequest = 0;
    /**
     * A copy of the queue size, refreshed after every add and removal. run uses it to decide how
     * many entries to scan and whether to wait.
     */
    AtomicInteger numero_richieste = new AtomicInteger(0);
    ArrayList<RequestForBuffers> ContentOfRequestA;
    ArrayList<RequestForBuffers> ContentOfRequestB;
    ArrayList<ExecuteRequestObject> ContentExecuteObject;
    ArrayList<ThreadForExecute> ContentThreadForExecuteObject;
    ExecuteRequestObject OriginalObjetClonated;

    private boolean esci;
    /**
     * Requests assigned in the current pass. They are removed from the queue together afterwards.
     */
    Collection<RequestForBuffers> collezione = new ArrayList<RequestForBuffers>();
    /**
     * The count read at the start of a pass. Entries added later wait for the next pass.
     */
    int iprimi = 0;
    RequestForBuffers req = null;

    public ctrlRequestMultiThread(int numberofthread, int numberofmaxrequest) {
        NumberOfThread = numberofthread;
        NumberOfMaxRequest = numberofmaxrequest;
        ContentOfRequestA = new ArrayList<RequestForBuffers>();
        ContentOfRequestB = new ArrayList<RequestForBuffers>();
        ContentExecuteObject = new ArrayList<ExecuteRequestObject>();
        ContentThreadForExecuteObject = new ArrayList<ThreadForExecute>();
    }

    /**
     * The result is true even when the queue is full and the request is dropped. It is false only
     * if acquire is interrupted or another exception is thrown, because the return value in catch
     * is fixed before finally sets rest to true.
     */
    public boolean addRequest(RequestForBuffers req) {
        boolean rest = false;
        boolean preso = false;
        try {
            semaphore.acquire();
            preso = true;
            // Example: with a maximum of 100 and 100 entries already queued, the request is not
            // stored and only a message is printed.
            if (ContentOfRequestA.size() < NumberOfMaxRequest) {
                ContentOfRequestA.add(req);
            } else {
                System.out.println("HTTP-GetRequest max number of request is -> " + NumberOfMaxRequest);
            }
            numero_richieste.set(ContentOfRequestA.size());
            
            if (numero_richieste.get() > 0) {
                semaforo_attesa_richieste.release();
            }
    
        } catch (InterruptedException ex) {
            Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
            return rest;
        } catch (Exception ex) {
            Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
            return rest;
        } finally {
            rest = true;
            // Only a permit that was taken is given back.
            if (preso) {
                semaphore.release();
            }
        }
        return rest;
    }

    @Override
    public void interrupt() {

        // esci comes first, so a dispatcher woken by the interrupt sees it and stops.
        esci = true;
        super.interrupt();

        // Workers also need the interrupt to leave their 5-second sleep and notice esci.
        for (ThreadForExecute t : ContentThreadForExecuteObject) {
            t.setEsci(true);
            t.interrupt();
        }
    }

    /*
     * Inizializza gli oggetti per la esecuzione delle richieste
     */
    public void InizializeExecuteRequestObject(ExecuteRequestObject obj) throws CloneNotSupportedException {
        // Kept as the prototype from which restFreeThread rebuilds the pool. Only the clones run
        // requests, never obj itself.
        OriginalObjetClonated = obj;
        ContentExecuteObject.clear();
        // Dropping the old threads does not stop them. restFreeThread sets esci on them before
        // calling this.
        ContentThreadForExecuteObject.clear();
        for (int i = 0; i < NumberOfThread; i++) {
            ExecuteRequestObject ogg = (ExecuteRequestObject) obj.clone();
            ContentExecuteObject.add(ogg);
            ThreadForExecute th = new ThreadForExecute(ogg);
            // Names run from "BUFF-ExecuteThread 0" to NumberOfThread minus 1. The threads are
            // created but not started here.
            th.setName("BUFF-ExecuteThread " + i);
            ContentThreadForExecuteObject.add(th);
        }

    }

    @Override
    public void run() {
       
        // The workers start together with the dispatcher, so the pool must already be built.
        for (ThreadForExecute t : ContentThreadForExecuteObject) {
            t.start();
        }

        while (!esci) {
                        
            iprimi = numero_richieste.get();
            
            if (iprimi > 0) {
                boolean preso = false;
                try {
                   
                    // The queue is read by index without holding semaphore. For each non-null
                    // entry the loop waits in restFreeThread for a free worker.
                    for (int i = 0; i < iprimi; i++) {
                        req = ContentOfRequestA.get(i);
                        if (req == null) {
                        } else {
                            ThreadForExecute th = restFreeThread();
                            // A null worker means a timeout rebuild or shutdown. That request is
                            // not added to collezione, so it stays queued for a later pass.
                            if (th != null) {
                                collezione.add(req);
                                // The request is set before the busy flag, so a worker that sees
                                // the flag also finds a request. The interrupt then cuts its sleep
                                // short.
                                th.setRequest(req);
                                th.getOccupato().set(true);
                                th.interrupt();
                            }
                        }
                    }
                    
                    semaphore.acquire();
                    preso = true;
                    // removeAll matches by equals, so every queue entry equal to an assigned
                    // request is removed.
                    ContentOfRequestA.removeAll(collezione);
                    collezione.clear();
                    // si sono liberati degli thread per la registrazione dalla coda ?
                    numero_richieste.set(ContentOfRequestA.size());
                } catch (InterruptedException ex) {
                    Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
                } catch (Exception ex) {
                    Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
                } finally {
                    if (preso) {
                        semaphore.release();
                    }
                }
            }
            // The dispatcher only blocks when nothing is left. Otherwise it starts the next pass
            // at once.
            if(numero_richieste.get()==0){
                try {
                    semaforo_attesa_richieste.acquire();
                } catch (InterruptedException ex) {
                    Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
        }

    }

    /*
     * Cerca un Thread per la esecuzione qualora non sia trovato si costruisce
     * un nuovo thread per la gestione delle richieste
     */
    private ThreadForExecute restFreeThread() {
        // Each call gets its own 15-second window, measured from this timestamp.
        long inizia = Calendar.getInstance().getTimeInMillis();
        // Polls continuously without sleeping until some worker's flag is false. It returns null
        // once esci is set.
        while (!esci) {
            for (ThreadForExecute t : ContentThreadForExecuteObject) {
                if (!t.getOccupato().get()) {
                    return t;
                }
            }
            // Example: with 4 workers busy for more than 15000 ms, all 4 are told to exit and 4
            // fresh clones of the prototype are started.
            if (Calendar.getInstance().getTimeInMillis() - inizia > 15000) {
                try {
                    for (ThreadForExecute t : ContentThreadForExecuteObject) {
                        if (t != null) {
                            System.out.println("CPSOFT-LIBRAY: time out request thread buffer. kill -> " + t.getName());
                            t.setEsci(true);
                            t.interrupt();
                        }
                    }
                    // Old workers still inside excecute keep running until it returns, then see
                    // esci and end.
                    InizializeExecuteRequestObject(OriginalObjetClonated);
                    for (ThreadForExecute t : ContentThreadForExecuteObject) {
                        t.start();
                    }
                } catch (CloneNotSupportedException ex) {
                    Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
                }catch (Exception ex) {
                    Logger.getLogger(ctrlRequestMultiThread.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Returning null even after the rebuild leaves the current request queued for the
                // next pass.
                return null;
            }
            
        }
        return null;
    }

}
