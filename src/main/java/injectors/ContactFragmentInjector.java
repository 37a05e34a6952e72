package injectors;

import com.obvevia.premarket.ui.contact.ContactFragment;

/** Implemented by the fragment component: injects ContactFragment's members. */
public interface ContactFragmentInjector {
    void injectContactFragment(ContactFragment fragment);
}
