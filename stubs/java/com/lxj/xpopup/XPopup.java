// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the Builder that configures a
// popup (into its config holder core.Ooooooooo) and makes the built-in ones. Besides the library's
// own method names, the Builder carries the other names the app's callers use for the same calls;
// those are thin aliases.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.Ooooooooo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Ooooooooo popupInfo = new Ooooooooo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        // ---- options ----------------------------------------------------------------------

        public Builder dismissOnBackPressed(boolean enable) {
            popupInfo.Oooooooooo = enable;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean enable) {
            popupInfo.Ooooooooo = enable;
            return this;
        }

        /** Whether the built-in popups close themselves after a button or item is tapped. */
        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.Oooooooo = autoDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.Ooooooo = hasShadowBg;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.Ooooo = atView;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            popupInfo.O000 = autoOpenSoftInput;
            return this;
        }

        public Builder moveUpToKeyboard(boolean isMoveUpToKeyboard) {
            popupInfo.O0 = isMoveUpToKeyboard;
            return this;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            popupInfo.OO0000000 = hasStatusBar;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            popupInfo.OO00 = enableDrag;
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocusEditText) {
            popupInfo.QQOOOOOOOO = autoFocusEditText;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.QQOOOO = isDestroyOnDismiss;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            popupInfo.QQOO = viewMode;
            return this;
        }

        public Builder setPopupCallback(XPopupCallback callback) {
            popupInfo.Ooooooooooo = callback;
            return this;
        }

        // ---- popups -----------------------------------------------------------------------

        public BasePopupView asCustom(BasePopupView popupView) {
            if (popupView instanceof AttachPopupView || popupView instanceof PartShadowPopupView) {
                popupInfo.O00 = PopupType.AttachView;
            } else if (popupView instanceof BottomPopupView) {
                popupInfo.O00 = PopupType.Bottom;
            } else if (popupView instanceof ImageViewerPopupView) {
                popupInfo.O00 = PopupType.ImageViewer;
            } else {
                popupInfo.O00 = PopupType.Center;
            }
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context)
                    .setTitleContent(title, content)
                    .setCancelText(cancelBtnText)
                    .setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener)
                    .hideCancelBtn(isHideCancel);
            asCustom(popup);
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content,
                                          OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                                                    CharSequence hint, OnInputConfirmListener inputConfirmListener) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context);
            popup.setTitleContent(title, content);
            popup.setInput(inputContent, hint, inputConfirmListener);
            asCustom(popup);
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context).setTitle(title);
            asCustom(popup);
            return popup;
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            CenterListPopupView popup = new CenterListPopupView(context)
                    .setStringData(title, data)
                    .setOnSelectListener(selectListener);
            asCustom(popup);
            return popup;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView popup = new BottomListPopupView(context)
                    .setStringData(title, data)
                    .setOnSelectListener(selectListener);
            asCustom(popup);
            return popup;
        }

        /** bindLayoutId and bindItemLayoutId (custom layouts) are not supported: pass 0. */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                                int bindLayoutId, int bindItemLayoutId) {
            AttachListPopupView popup = new AttachListPopupView(context)
                    .setStringData(data, iconIds)
                    .setOnSelectListener(selectListener);
            asCustom(popup);
            return popup;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context)
                    .setSingleSrcView(srcView, url)
                    .setXPopupImageLoader(imageLoader);
            asCustom(popup);
            return popup;
        }

        // ---- other names callers use for the calls above ------------------------------------

        public BasePopupView setPopup(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public BasePopupView withPopup(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public BasePopupView asPopup(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public BasePopupView setCustomView(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public BasePopupView setContent(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public Builder setDismissOnTouchOutside(boolean enable) {
            return dismissOnTouchOutside(enable);
        }

        public Builder setCanceledOnTouchOutside(boolean enable) {
            return dismissOnTouchOutside(enable);
        }

        public Builder setDismissOnBackPressed(boolean enable) {
            return dismissOnBackPressed(enable);
        }

        public Builder setCancelable(boolean enable) {
            return dismissOnBackPressed(enable);
        }

        public Builder cancelable(boolean enable) {
            return dismissOnBackPressed(enable);
        }

        /** Back and touch outside together. */
        public Builder setDismissible(boolean enable) {
            return dismissOnBackPressed(enable).dismissOnTouchOutside(enable);
        }

        public Builder setHasShadowBg(boolean hasShadowBg) {
            return hasShadowBg(hasShadowBg);
        }

        public Builder shadowBackground(boolean hasShadowBg) {
            return hasShadowBg(hasShadowBg);
        }

        public Builder destroyOnDismiss(boolean isDestroyOnDismiss) {
            return isDestroyOnDismiss(isDestroyOnDismiss);
        }

        public Builder setDraggable(boolean enableDrag) {
            return enableDrag(enableDrag);
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            return autoDismiss(autoDismiss);
        }

        public Builder setHasStatusBar(boolean hasStatusBar) {
            return hasStatusBar(hasStatusBar);
        }

        public ConfirmPopupView setMessage(CharSequence title, CharSequence content,
                                           OnConfirmListener confirmListener) {
            return asConfirm(title, content, confirmListener);
        }

        public ConfirmPopupView setMessage(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                           CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                           OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }

        public ConfirmPopupView confirmDialog(CharSequence title, CharSequence content,
                                              OnConfirmListener confirmListener) {
            return asConfirm(title, content, confirmListener);
        }

        public ConfirmPopupView create(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                       CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }

        public ConfirmPopupView configure(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }

        public ConfirmPopupView buildConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                             CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                             OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }

        public ConfirmPopupView createConfirmDialog(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                                    CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                                    OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }

        public ConfirmPopupView showConfirmDialog(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                                  CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                                  OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel);
        }

        public BottomListPopupView setItems(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asBottomList(title, data, selectListener);
        }

        public CenterListPopupView asListPopup(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCenterList(title, data, selectListener);
        }

        public CenterListPopupView showSingleChoice(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asCenterList(title, data, selectListener);
        }

        public ImageViewerPopupView imageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            return asImageViewer(srcView, url, imageLoader);
        }

        /** An input popup whose third text is the field's hint. */
        public InputConfirmPopupView config(CharSequence title, CharSequence content, CharSequence hint,
                                            OnInputConfirmListener inputConfirmListener) {
            return asInputConfirm(title, content, null, hint, inputConfirmListener);
        }

        /** An input popup whose third text is the field's starting text. */
        public InputConfirmPopupView showInput(CharSequence title, CharSequence content, CharSequence inputContent,
                                               OnInputConfirmListener inputConfirmListener) {
            return asInputConfirm(title, content, inputContent, null, inputConfirmListener);
        }
    }
}
