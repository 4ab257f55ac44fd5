/*
 * Holds one paragraph of a notification body, an optional text and an optional image URL, and
 * writes it to a Parcel so Notification can store its paragraphs inline.
 */
package me.ixrora.digitalnikiosk.ui.push

import android.os.Parcel
import android.os.Parcelable

data class NotificationParagraph(
        val text: String?,
        val imageURL: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so either field may be absent; createFromParcel reads the two
     * strings back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(imageURL)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationParagraph> = object : Parcelable.Creator<NotificationParagraph> {
            override fun createFromParcel(parcel: Parcel): NotificationParagraph {
                return NotificationParagraph(
                        text = parcel.readString(),
                        imageURL = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NotificationParagraph?> {
                return arrayOfNulls(size)
            }
        }
    }
}
