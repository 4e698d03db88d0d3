/*
 * Parcelable carrier for one purchase. It bundles the text for the confirmation dialog with the
 * three values the pay screen needs, so it can travel intact through arguments or extras. There
 * are only getters, so values enter through the Parcel constructor.
 */
package com.selronex.school.wiki.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A purchase to confirm: BuyWikiConfirmDialog shows title, money and confirmText and posts the
 * event back on confirm; the entry screens then hand payId, payType and payAmount to
 * IntentRouter.getPayIntent.
 */
public class PayEvent implements Parcelable {
    private String title;
    private String money;
    private String confirmText;
    private int payId;
    private String payType;
    private String payAmount;

    /**
     * With no setters, an object built this way keeps every string null and payId at 0.
     */
    public PayEvent() {
    }

    /**
     * The read order must mirror writeToParcel exactly. payId is read as an int between the
     * strings, so reordering either method would misread every later field.
     */
    protected PayEvent(Parcel in) {
        title = in.readString();
        money = in.readString();
        confirmText = in.readString();
        payId = in.readInt();
        payType = in.readString();
        payAmount = in.readString();
    }

    public static final Creator<PayEvent> CREATOR = new Creator<PayEvent>() {
        @Override
        public PayEvent createFromParcel(Parcel in) {
            return new PayEvent(in);
        }

        @Override
        public PayEvent[] newArray(int size) {
            return new PayEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(money);
        dest.writeString(confirmText);
        // writeInt matches the readInt in the constructor. The other five fields travel as
        // strings.
        dest.writeInt(payId);
        dest.writeString(payType);
        dest.writeString(payAmount);
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public int getPayId() {
        return payId;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
