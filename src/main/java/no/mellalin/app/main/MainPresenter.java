/*
 * Binds a MainContract.View through the parent presenter, and its unbind only delegates to the
 * parent.
 */
package no.mellalin.app.main;

public class MainPresenter extends MainContract.Presenter {

    public MainPresenter(final MainContract.View view) {
        super(view);
    }

    @Override
    public void unbind() {
        super.unbind();
    }

}
