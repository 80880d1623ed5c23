package com.pridedex.base.mvp;

/**
 * Something injected through ComponentUtils.inject(InjectTarget): its view names the host
 * (Context, Fragment, Dialog or View) that leads to the application component.
 */
public interface InjectTarget {

    /**
     * The Host returned must lead to the application component.
     */
    Host getView();

    interface Host {
        Object getHost();
    }
}
