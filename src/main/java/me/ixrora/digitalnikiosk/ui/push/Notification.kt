/*
 * Carries a notification's texts, links and optional paragraph list, and can be written to and
 * rebuilt from a Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order, with the paragraph array encoded as a presence flag, a count and then each paragraph in
 * turn.
 */
package me.ixrora.digitalnikiosk.ui.push

import android.os.Parcel
import android.os.Parcelable

data class Notification(
        val title: String,
        val subtitle: String,
        val description: String,
        val iconURL: String,
        val webURL: String,
        val paragraphs: Array<NotificationParagraph>?) : Parcelable {

    // Paragraphs are compared by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Notification

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (iconURL != other.iconURL) return false
        if (webURL != other.webURL) return false
        if (paragraphs != null) {
            if (other.paragraphs == null) return false
            if (!paragraphs.contentEquals(other.paragraphs)) return false
        } else if (other.paragraphs != null) return false

        return true
    }

    /**
     * Uses contentHashCode to stay consistent with equals, so notifications with equal paragraph
     * contents hash alike; a null array adds 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + iconURL.hashCode()
        result = 31 * result + webURL.hashCode()
        result = 31 * result + (paragraphs?.contentHashCode() ?: 0)
        return result
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(iconURL)
        dest.writeString(webURL)

        // The flag keeps null apart from an empty array: null writes only 0, while an empty array
        // writes 1 and then size 0.
        if (paragraphs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(paragraphs.size)
            for (paragraph in paragraphs) paragraph.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel): Notification {
                // Fields are read in write order, and the !! assertions hold for parcels from
                // writeToParcel because all five strings are non-null there. For paragraphs the
                // flag is read first and, if nonzero, the next int becomes the array size, e.g. 1
                // then 2 reads two paragraphs.
                return Notification(
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()!!,
                        description = parcel.readString()!!,
                        iconURL = parcel.readString()!!,
                        webURL = parcel.readString()!!,
                        paragraphs = if (parcel.readInt() == 0) null else Array(parcel.readInt()) { NotificationParagraph.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
