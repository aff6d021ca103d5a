package alrenor.dos;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Packs several files into one stream and unpacks it again. Each entry is an 8-byte big-endian
 * length header, the file's bytes and one 0xFF end byte, in list order.
 */
public class disk_operator {

    /**
     * One shared 8-byte buffer serves both conversions, so calls must not overlap across threads.
     */
    private static ByteBuffer buffer = ByteBuffer.allocate(8);

    /**
     * Returns the shared buffer's own backing array, so the next call overwrites it; write it out
     * before converting again. Example: 5 becomes 00 00 00 00 00 00 00 05.
     */
    public static byte[] longToBytes(long x) {
        buffer.rewind();
        buffer.putLong(x);
        return buffer.array();
    }

    /**
     * Takes at most 8 bytes, or put throws BufferOverflowException. The value is always read from
     * index 0.
     */
    public long bytesToLong(byte[] bytes) {
        buffer.rewind();
        buffer.put(bytes);
        return buffer.getLong(0);
    }

    /**
     * Files are written in array order. The same order must be used when reading back.
     */
    public void WriteMergedFile(String[] ListFileName, String NewFileName) throws FileNotFoundException, IOException {
        File tout = new File(NewFileName);
        // Every stream is closed, also when a file is missing or a read or write fails.
        try (FileOutputStream output = new FileOutputStream(tout)) {

            for (int i = 0; i < ListFileName.length; i++) {
                String filesingolo = ListFileName[i];
                File f = new File(filesingolo);

                try (FileInputStream input = new FileInputStream(f)) {
                    long dime = f.length();
                    // The header is the length from File.length() when the file was opened.
                    byte[] dim_file = longToBytes(dime);
                    output.write(dim_file);
                    int conta = 0;
                    while (conta != -1) {
                        conta = input.read();
                        output.write(conta);
                    }
                    System.out.println("Scritto->" + f.getAbsolutePath());
                    input.close();
                }
            }
            output.flush();
            output.close();
        }
        System.out.println("Scritto Tutto");
    }

    /**
     * listfilename names the destinations in the same order the sources were merged.
     */
    public void ReadMergedFile(String filesoure, String[] listfilename) throws FileNotFoundException, IOException {
        File f_source = new File(filesoure);
        // Every stream is closed, also when a destination cannot be written or a read fails.
        try (FileInputStream input = new FileInputStream(f_source)) {
            long ContaByte;
            ContaByte = 0;
            for (int i = 0; i < listfilename.length; i++) {
                String nomeFileDest = listfilename[i];
                // Each entry starts with its 8-byte length header.
                byte[] testata = new byte[8];
                input.read(testata);
                long dim_file = bytesToLong(testata);
                File fileDestination = new File(nomeFileDest);
                try (FileOutputStream output_dest = new FileOutputStream(fileDestination)) {
                    System.out.println("Scrivo file ->" + nomeFileDest);
                    long NumRecord;
                    for (NumRecord = ContaByte; NumRecord != (dim_file); NumRecord++) {
                        output_dest.write(input.read());
                    }
                    // skips the 0xFF that WriteMergedFile writes after each file's bytes
                    input.read();
                    output_dest.flush();
                    output_dest.close();
                }
                System.out.println("Completato file ->" + nomeFileDest);

            }
            input.close();
        }
        System.out.println("Scompattato tutto!!!");
    }


}
