/*
 * Encodes text as a QR code and scales it into a bit matrix at least as large as requested. encode
 * checks its input and reads the error-correction level (default L) and the quiet-zone margin in
 * modules (default 4) from optional hints. It then gets the module grid from the encoder, and
 * renderResult enlarges each module by one whole-number factor and centres the symbol.
 */
package g.f.f.n;

import g.f.f.BarcodeFormat;
import g.f.f.EncodeHintType;
import g.f.f.Writer;
import g.f.f.WriterException;
import g.f.f.j.BitMatrix;
import barcode.qr.encoder.Encoder;

import java.util.Map;

public final class a implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                                Map<EncodeHintType, ?> hints) throws WriterException {

        // A null contents throws NullPointerException here instead of IllegalArgumentException.
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }

        // Zero is allowed; the output is then sized by the symbol and its quiet zone alone.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }

        g.f.f.n.b.a errorLevel=g.f.f.n.b.a.L;
        int quietZone=4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint's string form must match a level name such as "H", or valueOf throws
                // IllegalArgumentException.
                errorLevel=g.f.f.n.b.a.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if(hints.containsKey(EncodeHintType.MARGIN)){
                // The margin is parsed from the hint's string form, so a non-numeric value throws
                // NumberFormatException.
                quietZone=Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }
        g.f.f.n.c.b byteMatrix = Encoder.encode(contents, errorLevel, hints).e;
        return renderResult(byteMatrix, width, height, quietZone);
    }

    private static BitMatrix renderResult(g.f.f.n.c.b byteMatrix, int width, int height, int quietZone) {
        if(byteMatrix==null){
            throw new  IllegalStateException();
        }
        int qrWidth=byteMatrix.b;//矩阵宽度
        int qrHeight=byteMatrix.c;
        // The quiet zone is added on both sides: a 21-module symbol with margin 4 is 29 modules
        // wide.
        int codeWidth=qrWidth+(quietZone<<1);//扩展宽度
        int codeHeight=qrHeight+(quietZone<<1);
        // A requested size below the symbol's is raised to it, which keeps the scale factor at
        // least 1.
        int outputWidth = Math.max(width, codeWidth);
        int outputHeight = Math.max(height, codeHeight);

        // Integer division gives the largest scale that fits both axes: 100x100 for 29 modules
        // gives 3, and leftPadding is (100 - 21*3) / 2 = 18.
        int multiple = Math.min(outputWidth / codeWidth, outputHeight / codeHeight);
        int leftPadding = (outputWidth - (qrWidth * multiple)) / 2;
        int topPadding = (outputHeight - (qrHeight * multiple)) / 2;

        BitMatrix result=new BitMatrix(outputWidth, outputHeight);
        //逐行写入到输出区域
        for (int inputY = 0, outputY = topPadding; inputY < qrHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < qrWidth; inputX++, outputX += multiple) {
                // Only cells equal to 1 are drawn, each as a filled square of side multiple.
                if (byteMatrix.a(inputX, inputY) == 1) {
                    result.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return result;
    }



}
