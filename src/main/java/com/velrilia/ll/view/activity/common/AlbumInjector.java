/*
 * Serves as Dagger's members injector for AlbumActivity. injectMembers changes nothing, so
 * albumPresenter is set only when setAlbumPresenter is called directly.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.presenter.IAlbumPresenter;

import dagger.MembersInjector;

public final class AlbumInjector
    implements MembersInjector<AlbumActivity>
{


    @Override
    public void injectMembers(final AlbumActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setAlbumPresenter(final AlbumActivity instance, final IAlbumPresenter albumPresenter) {
        instance.albumPresenter = albumPresenter;
    }
}
