// ZXing's data-matrix encoder context and its encoders (package-private in ZXing 3.5.3), reached from ZXing's own package
// under the members that datamatrix.EncodeState's callers use (app/handler2/CompositeHandler.kt, app/ui6/FontCompatApi29Impl.kt).
package com.google.zxing.datamatrix.encoder;

public final class EncodeStateBridge {
    /** ZXing's encoders by encodation mode: ASCII, C40, Text, X12, EDIFACT, Base 256. */
    private static final Encoder[] ENCODERS = {
        new ASCIIEncoder(), new C40Encoder(), new TextEncoder(), new X12Encoder(), new EdifactEncoder(), new Base256Encoder()
    };

    private final EncoderContext context;
    private SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    private int skipAtEnd;

    public EncodeStateBridge(String msg) {
        context = new EncoderContext(msg);
    }

    /** Runs ZXing's encoder of the given mode on this state. */
    public static void encode(int mode, EncodeStateBridge state) {
        ENCODERS[mode].encode(state.context);
    }

    public String getMsg() { return context.getMessage(); }

    public SymbolShapeHint getShape() { return shape; }

    public void setShape(SymbolShapeHint shape) {
        this.shape = shape;
        context.setSymbolShape(shape);
    }

    /** The characters left out at the message's end (a macro's trailer). */
    public int getMode() { return skipAtEnd; }

    public void setMode(int count) {
        skipAtEnd = count;
        context.setSkipAtEnd(count);
    }

    public int getPos() { return context.pos; }

    public void setPos(int pos) { context.pos = pos; }

    public int getPosition() { return context.pos; }

    public void setPosition(int pos) { context.pos = pos; }

    public int getCurrentCode() { return context.getCurrentChar(); }

    public void writeCodeword(char codeword) { context.writeCodeword(codeword); }

    public void writeChar(char codeword) { context.writeCodeword(codeword); }

    /** The mode an encoder has signalled, or -1; setting -1 clears the signal. */
    public int getNewEncoding() { return context.getNewEncoding(); }

    public void setNewEncoding(int mode) {
        if (mode < 0) {
            context.resetEncoderSignal();
        } else {
            context.signalEncoderChange(mode);
        }
    }

    public int getNextMode() { return getNewEncoding(); }

    public void setNextMode(int mode) { setNewEncoding(mode); }

    public boolean hasMoreCharacters() { return context.hasMoreCharacters(); }

    public StringBuilder getCodewords() { return context.getCodewords(); }

    public void updateSymbolInfo(int len) { context.updateSymbolInfo(len); }

    public SymbolInfo getSymbolInfo() { return context.getSymbolInfo(); }
}
