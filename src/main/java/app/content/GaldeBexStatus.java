/*
 * Routes the result of an asynchronous step back into a BrileRexRepository, chosen by kind, ending
 * in its resultListener or in a new takePicture call.
 */
package app.content;

import android.net.Uri;

import result.ResultCallback;

public final class GaldeBexStatus implements ResultCallback {

    public GaldeBexStatus(BrileRexRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kinds 0 and 2 deliver a Boolean result, kind 1 delivers a Uri.
    @Override
    public final void onResult(Object obj) {
        int i = this.kind;
        BrileRexRepository repository = this.owner;
        switch(i) {
            case 0: {
                // For kind 0, true turns the repository's file into a Uri through FileUriHelper,
                // while false sends a null Uri.
                Uri uri = null;
                if ((Boolean) obj) {
                    uri = FileUriHelper.getFileUri(repository.context, repository.file);
                }
                repository.resultListener.invoke(uri, null);
                return;
            }
            case 1:
                repository.resultListener.invoke((Uri) obj, null);
                return;
            default:
                // For any kind besides 0 and 1, true retries by starting takePicture, and false
                // reports a null Uri with false.
                if ((Boolean) obj) {
                    repository.takePicture();
                    return;
                }
                repository.resultListener.invoke(null, false);
                return;
        }
    }

    public final int kind;
    public final BrileRexRepository owner;
}
