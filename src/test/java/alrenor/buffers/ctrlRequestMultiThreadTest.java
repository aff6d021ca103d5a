/*
 * Tests the multithreaded request controller. Requests added to it are run on worker threads, each
 * using its own executor made from the prototype passed to InizializeExecuteRequestObject.
 * Richiesta counts how many times it runs. Esecutore records, under each request name, which
 * executor and thread ran it, in a concurrent map the test reads. The tests check one run per
 * request, one executor per worker, shutdown by interrupt, and that a request beyond the queue
 * maximum is dropped.
 */
package alrenor.buffers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.jupiter.api.Test;

import static alrenor.Aiuto.attendi;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ctrlRequestMultiThreadTest {

    /** One run: which executor ran the request, on which thread. */
    private record Esecuzione(ExecuteRequestObject esecutore, Thread thread) {
    }

    /**
     * volte is written by a worker and read by the test once attendi has seen the run recorded.
     * nome is the key used in eseguite.
     */
    private static class Richiesta implements RequestForBuffers {
        private String nome;
        int volte;

        Richiesta(String nome) {
            this.nome = nome;
        }

        public void execute() {
            volte++;
        }

        public void setName(String nome) {
            this.nome = nome;
        }

        public String getName() {
            return nome;
        }
    }

    private static class Esecutore extends ExecuteRequestObject {
        final Map<String, Esecuzione> eseguite;

        Esecutore(Map<String, Esecuzione> eseguite) {
            this.eseguite = eseguite;
        }

        /**
         * Runs the request first and then records this executor and the current thread. When the
         * map shows a name, that request's count has already been increased.
         */
        public void excecute(Object richiesta) {
            Richiesta r = (Richiesta) richiesta;
            r.execute();
            eseguite.put(r.getName(), new Esecuzione(this, Thread.currentThread()));
        }
    }

    @Test
    void ogniRichiestaGiraUnaVoltaSuUnOperaioColSuoCloneEInterruptLiFerma() throws Exception {
        Map<String, Esecuzione> eseguite = new ConcurrentHashMap<String, Esecuzione>();
        Esecutore prototipo = new Esecutore(eseguite);
        ctrlRequestMultiThread ctrl = new ctrlRequestMultiThread(2, 10);
        ctrl.InizializeExecuteRequestObject(prototipo);
        ctrl.start();
        List<Richiesta> richieste = new ArrayList<Richiesta>();
        for (int i = 0; i < 5; i++) {
            Richiesta r = new Richiesta("r" + i);
            richieste.add(r);
            // addRequest must accept each of the five requests.
            assertTrue(ctrl.addRequest(r));
        }
        attendi("5 richieste eseguite", () -> eseguite.size() == 5);

        Set<Thread> operai = new HashSet<Thread>();
        Map<Thread, ExecuteRequestObject> esecutoreDi = new ConcurrentHashMap<Thread, ExecuteRequestObject>();
        for (Richiesta r : richieste) {
            assertEquals(1, r.volte);
            Esecuzione e = eseguite.get(r.getName());
            // Worker threads are recognised by their name prefix, and none of them is the
            // prototype executor.
            assertTrue(e.thread().getName().startsWith("BUFF-ExecuteThread "));
            assertNotSame(prototipo, e.esecutore());
            // computeIfAbsent stores the first executor seen on each thread. Every later request
            // on that thread must have used the same executor.
            assertEquals(e.esecutore(), esecutoreDi.computeIfAbsent(e.thread(), t -> e.esecutore()));
            operai.add(e.thread());
        }
        // The count of distinct executors equals the count of distinct threads, so no executor is
        // shared between two workers.
        assertEquals(operai.size(), new HashSet<Object>(esecutoreDi.values()).size());

        // Interrupting the controller must end it, and each worker it used must end within 5 s.
        ctrl.interrupt();
        ctrl.join(5000);
        assertFalse(ctrl.isAlive());
        for (Thread t : operai) {
            t.join(5000);
            assertFalse(t.isAlive());
        }
    }

    @Test
    void interruptFermaUnSmistatoreInAttesaDiRichieste() throws Exception {
        // Repeated 20 times so that any problem with an interrupt arriving during the wait has
        // more chances to appear.
        for (int i = 0; i < 20; i++) {
            ctrlRequestMultiThread ctrl = new ctrlRequestMultiThread(0, 1);
            ctrl.start();
            // The interrupt is sent only once the controller thread is WAITING, which is the case
            // under test.
            attendi("lo smistatore in attesa", () -> ctrl.getState() == Thread.State.WAITING);
            ctrl.interrupt();
            ctrl.join(2000);
            assertFalse(ctrl.isAlive());
        }
    }

    @Test
    void unaRichiestaOltreIlMassimoInCodaVieneScartata() throws Exception {
        Map<String, Esecuzione> eseguite = new ConcurrentHashMap<String, Esecuzione>();
        ctrlRequestMultiThread ctrl = new ctrlRequestMultiThread(1, 2);
        ctrl.InizializeExecuteRequestObject(new Esecutore(eseguite));
        Richiesta terza = new Richiesta("c");
        // All three requests are added before start. The third goes beyond the queue maximum and
        // must never run.
        ctrl.addRequest(new Richiesta("a"));
        ctrl.addRequest(new Richiesta("b"));
        ctrl.addRequest(terza);
        ctrl.start();
        attendi("2 richieste eseguite", () -> eseguite.size() == 2);
        // The extra 300 ms gives a late run of the third request time to appear before checking
        // that only a and b ran.
        Thread.sleep(300);
        assertEquals(Set.of("a", "b"), eseguite.keySet());
        assertEquals(0, terza.volte);
        ctrl.interrupt();
        ctrl.join(5000);
    }
}
