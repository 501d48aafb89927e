// Stand-in for the community SDK (com.umeng.comm): the logged-in user's settings page (name and avatar).
package com.umeng.comm.ui.fragments;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserSettingFragment extends Fragment {
    private EditText nameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameInput = new EditText(getActivity());
        CommUser user = CommConfig.getConfig().loginedUser;
        if (user != null) {
            nameInput.setText(user.name);
        }
        return nameInput;
    }

    @Override
    public void onPause() {
        super.onPause();
        CommUser user = CommConfig.getConfig().loginedUser;
        if (user != null && nameInput != null) {
            user.name = nameInput.getText().toString().trim();
        }
    }

    /** The new avatar: saved among the app's files, it becomes the logged-in user's icon. */
    public void a(Bitmap bitmap) {
        CommUser user = CommConfig.getConfig().loginedUser;
        if (user == null) {
            return;
        }
        File file = new File(getActivity().getFilesDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            user.iconUrl = file.getPath();
        } catch (IOException e) {
            // the icon stays as it was
        }
    }
}
