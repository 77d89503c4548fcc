// androidx.appcompat.widget.a0_2: a merged renamed class that app/ui8/Listener.java names as the type of the value it
// receives; none of its members is called from the built code, so it stands here with none.
package androidx.appcompat.widget

class a0_2
