/*
 * Supplies a fragment whose only behaviour is inflating the fragment_blank layout as its view.
 */
package info.jalnoria.taurus.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import info.jalnoria.taurus.R;

public class BlankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment host, while container still
        // supplies its layout params.
        return inflater.inflate(R.layout.fragment_blank, container, false);
    }
}
