/*
 * Holds the footer row's three views and writes two strings, the update date and the note, into
 * the first two through app.ui7.qf_2.b. Each setter stores its string, ORs bit 1 into mDirtyFlags
 * under the object's lock and calls p(). c() zeroes the flags and then writes both strings,
 * whichever one changed; i() is true while any bit is set.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binding of item_spot_article_body_footer_row: the article's update date (slot 1), its note
 * (slot 2) and the button to more articles (slot 3).
 */
public final class MemoDateBinding extends p6.k {
    public final TextView updatedDateText;
    public final TextView memoTextView;
    public final Button moreArticleContents;
    private String mUpdatedDate;
    private String mMemoText;
    public long mDirtyFlags = -1L;

    public MemoDateBinding(View view) {
        this(view, p6.k.m(view, 4, null, null));
    }

    private MemoDateBinding(View view, Object[] bindings) {
        super(null, view, 0);
        updatedDateText = (TextView) bindings[1];
        memoTextView = (TextView) bindings[2];
        moreArticleContents = (Button) bindings[3];
        s(view);
        // k() sets mDirtyFlags to 2, replacing the initial -1, so i() stays true until the first
        // c().
        k();
    }

    public String getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        mUpdatedDate = updatedDate;
        changed();
    }

    public String getMemoText() {
        return mMemoText;
    }

    public void setMemoText(String memoText) {
        mMemoText = memoText;
        changed();
    }

    private void changed() {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        p();
    }

    @Override
    public final void c() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        app.ui7.qf_2.b(updatedDateText, mUpdatedDate);
        app.ui7.qf_2.b(memoTextView, mMemoText);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        p();
    }
}
