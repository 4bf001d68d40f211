/*
 * Holds one notification's five strings (title, text, image, type, value) and passes it between
 * Android components as a Parcelable. writeToParcel and the nested creator must keep the same
 * field order, because a Parcel is read back in the order it was written. The main constructor
 * rejects any null string, and the no-argument constructor fills all five with empty strings, so a
 * new instance starts with no null field. equals, hashCode and toString compare, hash and print
 * all five fields by value.
 */
package app.notification.dao;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDao implements Parcelable {

    public String title;
    public String text;
    public String image;
    public String type;
    public String value;



    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static final Creator CREATOR = new NotificationDaoCreator();


    public static final class NotificationDaoCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel in) {
            if (in != null) {
                // Java evaluates constructor arguments left to right, so the five readString calls
                // fill title, text, image, type and value in the order writeToParcel wrote them. A
                // null string read here makes the constructor throw.
                return new NotificationDao(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
            }
            // Reached only for a null Parcel: checkNotNullParameter throws, naming the parameter,
            // so the throw null below is not reached.
            Intrinsics.checkNotNullParameter(in, "in");
            throw null;
        }

        public final Object[] newArray(int size) {
            return new NotificationDao[size];
        }
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeString(this.title);
            parcel.writeString(this.text);
            parcel.writeString(this.image);
            parcel.writeString(this.type);
            parcel.writeString(this.value);
            return;
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        throw null;
    }

    public NotificationDao(String title, String text, String image, String type, String value) {
        // The checks run in order (title, text, image, type, value), and the first null throws
        // before any field is assigned.
        if (title != null) {
            if (text == null) {
                Intrinsics.checkNotNullParameter(text, "text");
                throw null;
            } else if (image == null) {
                Intrinsics.checkNotNullParameter(image, "image");
                throw null;
            } else if (type == null) {
                Intrinsics.checkNotNullParameter(type, "type");
                throw null;
            } else if (value != null) {
                this.title = title;
                this.text = text;
                this.image = image;
                this.type = type;
                this.value = value;
                return;
            } else {
                Intrinsics.checkNotNullParameter(value, "value");
                throw null;
            }
        }
        Intrinsics.checkNotNullParameter(title, "title");
        throw null;
    }



    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NotificationDao) {
                NotificationDao notificationDao = (NotificationDao) other;
                if (Intrinsics.areEqual((Object) this.title, (Object) notificationDao.title) && Intrinsics.areEqual((Object) this.text, (Object) notificationDao.text) && Intrinsics.areEqual((Object) this.image, (Object) notificationDao.image) && Intrinsics.areEqual((Object) this.type, (Object) notificationDao.type) && Intrinsics.areEqual((Object) this.value, (Object) notificationDao.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getType() {
        return this.type;
    }

    public int hashCode() {
        String str = this.title;
        // Each field's hash is added and the sum is multiplied by 31, except after the last field.
        // With all fields empty the result is 0; with only title "a" it is 97 * 923521 = 89581537.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.text;
        hashCode = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.image;
        hashCode = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.type;
        hashCode = (hashCode + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.value;
        return hashCode + (str5 != null ? str5.hashCode() : 0);
    }

    public String toString() {
        return new StringBuilder("NotificationDao(title=").append(this.title).append(", text=").append(this.text)
                .append(", image=").append(this.image).append(", type=").append(this.type).append(", value=").append(this.value).append(")").toString();
    }




    public NotificationDao() {

        // Empty strings pass the main constructor's null checks.
        this("", "", "", "", "");

    }
}
