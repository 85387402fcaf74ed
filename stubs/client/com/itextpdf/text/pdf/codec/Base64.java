/* Stand-in for iText's com.itextpdf.text.pdf.codec.Base64 (AGPL, so not used): only the members
   this app calls, handing on to java.util.Base64. */
package com.itextpdf.text.pdf.codec;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public class Base64 {

    public static final int DECODE = 0;

    /**
     * Decodes what is written to it (DECODE is the only mode): the text is kept until close, then
     * decoded into the wrapped stream, which is closed too.
     */
    public static class OutputStream extends FilterOutputStream {

        private ByteArrayOutputStream mEncoded = new ByteArrayOutputStream();

        /**
         * The options are ignored, so this always decodes, while iText can also encode here.
         */
        public OutputStream(java.io.OutputStream out, int options) {
            super(out);
        }

        @Override
        public void write(int b) {
            mEncoded.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            mEncoded.write(b, off, len);
        }

        /**
         * Line breaks and other characters outside the alphabet are skipped.
         */
        @Override
        public void close() throws IOException {
            out.write(java.util.Base64.getMimeDecoder().decode(mEncoded.toByteArray()));
            super.close();
        }
    }
}
