/*
 * Writes values into the operand area of the top frame of a StackState: the offset is size minus
 * the base of frames[frameCount - 1], and each index is added to it. For example size 10 with a
 * top-frame base of 4 gives offset 6, so setOperand at index 2 writes values[8]. At least one
 * frame must exist.
 */
package app.ui8;

import app.promo.dialog.StackState;

public abstract class OperandStack {
    public static final int NONE = 0;

    public static final void setOperand(StackState state, int index, Object value) {
        Object[] objArr = state.values;
        objArr[(state.size - state.frames[state.frameCount - 1].base) + index] = value;
    }

    public static final void setOperandPair(StackState state, int index1, Object value1, int index2, Object value2) {
        int base = state.size - state.frames[state.frameCount - 1].base;
        Object[] objArr = state.values;
        objArr[index1 + base] = value1;
        objArr[base + index2] = value2;
    }

    public static final void setOperandTriple(StackState state, Object value1, Object value2, Object value3) {
        int base = state.size - state.frames[state.frameCount - 1].base;
        Object[] objArr = state.values;
        objArr[base] = value1;
        objArr[base + 1] = value2;
        objArr[base + 2] = value3;
    }
}
