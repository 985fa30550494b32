package com.bratavio.mdrs;

import androidx.fragment.app.Fragment;

/** The security measures face of the phone dashboard, the other side of its flip. */
public class SecurityMeasuresFragment extends Fragment {
}
