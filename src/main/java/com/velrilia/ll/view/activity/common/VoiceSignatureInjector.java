/*
 * Serves as Dagger's members injector for VoiceSignatureActivity while injectMembers does nothing.
 * The presenter and the IConfigManager-typed configService field are set only through the two
 * static setters, each a direct assignment with no check.
 */
package com.velrilia.ll.view.activity.common;

import com.pridedex.interfaces.base.IConfigManager;
import com.pridedex.interfaces.presenter.IVoiceSignaturePresenter;

import dagger.MembersInjector;

public final class VoiceSignatureInjector
    implements MembersInjector<VoiceSignatureActivity>
{


    @Override
    public void injectMembers(final VoiceSignatureActivity instance) {
        // Fields are set through the static injectors below.
    }

    public static void setVoiceSignaturePresenter(final VoiceSignatureActivity instance, final IVoiceSignaturePresenter voiceSignaturePresenter) {
        instance.voiceSignaturePresenter = voiceSignaturePresenter;
    }

    public static void setConfigService(final VoiceSignatureActivity instance, final IConfigManager configService) {
        instance.configService = configService;
    }
}
