package injection;

import com.obvevia.premarket.ui.settings.SettingsFragment;

/**
 * Member injection of SettingsFragment (storage and network state). DaggerAppComponent's fragment
 * component implements it; Hilt_SettingsFragment casts its generated component to it and calls
 * inject once, on attach.
 */
public interface SettingsFragmentComponent {
    void inject(SettingsFragment fragment);
}
