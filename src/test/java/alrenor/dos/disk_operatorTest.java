/*
 * Checks that merging three files into one pack file and splitting it back gives byte-for-byte
 * copies: a line of UTF-8 text, an empty file and a 256-byte binary file.
 */
package alrenor.dos;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

class disk_operatorTest {

    @Test
    void leFileScompattateSonoUgualiAgliOriginali(@TempDir Path cartella) throws Exception {
        byte[] binario = new byte[256];
        for (int i = 0; i < binario.length; i++) {
            // This stores 255 down to 0 (i = 0 gives 255, i = 255 gives 0), so every byte value
            // appears once, including those that are negative as a Java byte.
            binario[i] = (byte) (255 - i);
        }
        byte[][] contenuti = {"testo di prova\n".getBytes("UTF-8"), new byte[0], binario};
        String[] originali = new String[3];
        String[] copie = new String[3];
        for (int i = 0; i < 3; i++) {
            // Files.write returns the path it wrote, so its text is the source name passed to the
            // merge.
            originali[i] = Files.write(cartella.resolve("o" + i), contenuti[i]).toString();
            copie[i] = cartella.resolve("c" + i).toString();
        }
        String pacco = cartella.resolve("pacco.bin").toString();

        disk_operator operatore = new disk_operator();
        operatore.WriteMergedFile(originali, pacco);
        // The copies get their own names ("c" + i), so the check below compares against the bytes
        // in memory and not against files the split could have overwritten.
        operatore.ReadMergedFile(pacco, copie);

        for (int i = 0; i < 3; i++) {
            assertArrayEquals(contenuti[i], Files.readAllBytes(new File(copie[i]).toPath()), "file " + i);
        }
    }
}
