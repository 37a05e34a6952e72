package news;

import com.obvevia.premarket.ui.company.news.CompanyNewsFragment;

/**
 * Member injection of CompanyNewsFragment (storage, network state and the background executor). DaggerAppComponent's fragment component implements it; the Hilt_ base class casts its
 * generated component to it and calls injectFragment once, on attach.
 */
public interface InjectionComponent {
    void injectFragment(CompanyNewsFragment fragment);
}
