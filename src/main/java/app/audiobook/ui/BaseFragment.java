/*
 * When attached, keeps the host context as a LoadListener and as an AdListener, each only if the
 * host implements that interface. loadBooks and showAd forward to the stored host, and each does
 * nothing when its listener was not captured.
 */
package app.audiobook.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected LoadListener loadListener;
    protected AdListener adListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


        if (context instanceof LoadListener) {
            loadListener = (LoadListener) context;
        }

        if (context instanceof AdListener) {
            adListener = (AdListener) context;
        }
    }

    protected void loadBooks() {

        if (loadListener != null) {
            loadListener.onLoadRequested();
        }
    }

    protected void showAd() {
        if (adListener != null) {
            adListener.showInterstitial();
        }
    }

    public interface LoadListener {
        void onLoadRequested();
    }

    public interface AdListener {
        void showInterstitial();
    }
}
