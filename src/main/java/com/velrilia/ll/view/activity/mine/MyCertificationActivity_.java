/*
 * Binds the views of a MyCertificationActivity and wires its certification click handlers.
 * onCreate swaps in this instance's notifier, registers this class through init_, runs
 * super.onCreate, restores the old notifier and sets the layout; that setContentView fires
 * onViewChanged, which finds five status text views, the back button and title, plus five row
 * views, then attaches listeners and calls initView last. Each of phone, Alipay, bank card, real
 * person and ID card has two click targets, the text view and its row, both calling one handler.
 */
package com.velrilia.ll.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import io.rong.callkit.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCertificationActivity_ extends MyCertificationActivity implements HasViews, OnViewChangedListener {
    public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the current notifier so it can be put back once super.onCreate has run with this
        // instance's notifier in place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here, after super.onCreate, is what triggers the first onViewChanged,
        // so the fields are unset until this line.
        setContentView(2131558500);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tv_phone = hasViews.internalFindViewById( R.id.tv_phone );
        tv_id_card = hasViews.internalFindViewById( R.id.tv_id_card );
        tv_bankcard = hasViews.internalFindViewById( R.id.tv_bankcard );
        tv_real_people = hasViews.internalFindViewById( R.id.tv_real_people );
        tv_alipay = hasViews.internalFindViewById( R.id.tv_alipay );
        ll_back = hasViews.internalFindViewById( R.id.ll_back );
        mTvTitleContent = hasViews.internalFindViewById( R.id.tv_title_content );
        // These row views are held only in locals: they exist to receive click listeners and are
        // not kept on the activity.
        View phoneItem = hasViews.internalFindViewById( 2131362774 );
        View alipayItem = hasViews.internalFindViewById( 2131362675 );
        View bankcardItem = hasViews.internalFindViewById( 2131362685 );
        View realPeopleItem = hasViews.internalFindViewById( 2131362781 );
        View idCardItem = hasViews.internalFindViewById( 2131362738 );
        // Every listener is attached only when its view was found; a view missing from the layout
        // gets no handler and raises no error.
        if (tv_phone != null) {
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onEditPhone();
                }
            });
        }
        // With the listener above, tapping the phone text or this row both end in onEditPhone.
        if (phoneItem != null) {
            phoneItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onEditPhone();
                }
            });
        }
        if (tv_alipay != null) {
            tv_alipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onAlipayCertify();
                }
            });
        }
        if (alipayItem != null) {
            alipayItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onAlipayCertify();
                }
            });
        }
        if (tv_bankcard != null) {
            tv_bankcard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onBankcard();
                }
            });
        }
        if (bankcardItem != null) {
            bankcardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onBankcard();
                }
            });
        }
        if (tv_real_people != null) {
            tv_real_people.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onReal();
                }
            });
        }
        if (realPeopleItem != null) {
            realPeopleItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onReal();
                }
            });
        }
        if (tv_id_card != null) {
            tv_id_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onIdCardCertify();
                }
            });
        }
        if (idCardItem != null) {
            idCardItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyCertificationActivity_.this.onIdCardCertify();
                }
            });
        }
        // Called after every listener is set, so initView sees bound fields; an Android view keeps
        // one click listener, so any set on these views inside initView would replace the ones
        // above.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload re-fires onViewChanged, so calling one again rebinds all
        // fields, re-attaches the listeners and runs initView once more.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @SuppressWarnings({
        "hiding",
        "unchecked"
    })
    @Override
    public <T extends View> T internalFindViewById(int resourceId) {
        // Unchecked cast to the caller's expected type: a wrong type throws ClassCastException
        // where the result is assigned, and an absent id yields null.
        return (T) findViewById(resourceId);
    }

}
