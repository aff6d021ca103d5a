package alrenor.CampiData;

/**
 * Field type codes, the same that CampoTesto's tipo_Campo and Tipo_Campi use.
 */
public final class DataClass {
    public static final int stringa = 1;
    public static final int data = 3;
}
