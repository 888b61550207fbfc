/*
 * Builds the more tab from fragment_more and serves as click listener for three rows and change
 * listener for two switches. The switches are backed by the boolean preferences key_voice_playback
 * and key_shock, read when the view is built and written on every toggle. The privacy and terms
 * rows both open PrivacyPolicyActivity with a boolean extra that picks the page, and the contact
 * row asks for confirmation in a dialog before DialogClickListener acts.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.belletor.supercalculator.ui.activity.PrivacyPolicyActivity;
import com.qb.ad.sdk.R;

import app.ui.handlers.DialogClickListener;
import app.util.PreferenceUtil;

/**
 * The more tab: the voice playback and key vibration switches, the privacy policy and terms pages
 * and the contact dialog.
 */
public class MoreFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_more, container, false);
        // The switches show the stored values before the listener is set, so showing them writes
        // nothing.
        CompoundButton voiceSwitch = root.findViewById(R.id.switch_voice_playback);
        // Both switches are off when no value has been stored yet.
        voiceSwitch.setChecked(PreferenceUtil.getBoolean(requireActivity(), "key_voice_playback", false));
        voiceSwitch.setOnCheckedChangeListener(this);
        CompoundButton shockSwitch = root.findViewById(R.id.switch_shock);
        shockSwitch.setChecked(PreferenceUtil.getBoolean(requireActivity(), "key_shock", false));
        shockSwitch.setOnCheckedChangeListener(this);
        root.findViewById(R.id.item_privacy_policy).setOnClickListener(this);
        root.findViewById(R.id.item_terms).setOnClickListener(this);
        root.findViewById(R.id.item_contact).setOnClickListener(this);
        return root;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The calculator reads both keys; base conversion and uppercase read "key_shock".
        if (buttonView.getId() == R.id.switch_voice_playback) {
            PreferenceUtil.putBoolean(requireActivity(), "key_voice_playback", isChecked);
        } else {
            PreferenceUtil.putBoolean(requireActivity(), "key_shock", isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        // Any id other than contact falls to the else branch, so only the privacy and terms rows
        // may use this listener besides contact.
        int id = view.getId();
        if (id == R.id.item_contact) {
            // Confirming copies the service id and opens the chat app.
            new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.contact_message)
                    .setPositiveButton(R.string.ok, new DialogClickListener(requireActivity()))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            Intent intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
            // true opens the privacy policy, false the terms.
            intent.putExtra("key_privacy_terms", id == R.id.item_privacy_policy);
            startActivity(intent);
        }
    }
}
