/*
 * Holds the playback state of one file: progress, current and total time, file ids, file name and
 * course. It passes between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order, because a Parcel stores values by
 * position, not by name. CREATOR is how the framework rebuilds an instance on the receiving side.
 */
package fenix.team.aln.drgilaki.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Par_Music implements Parcelable {
    private int progress;
    private int file_id;
    private double currentTime;
    private double totalTime;
    private String file_name;
    private int id_current_file;
    private String file_course;

    /**
     * The no-arg constructor leaves the ints at 0, the doubles at 0.0 and the strings null until
     * the setters fill them.
     */
    public Par_Music() {
    }


    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }

    public int getFile_id() {
        return file_id;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public double getCurrentTime() {
        return currentTime;
    }

    public double getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(double totalTime) {
        this.totalTime = totalTime;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is progress, currentTime, totalTime, file_id, id_current_file, file_name,
        // file_course, and the private constructor reads in exactly this order; a field added at a
        // different position in either method shifts every later value into the wrong field.
        dest.writeInt(this.progress);
        dest.writeDouble(this.currentTime);
        dest.writeDouble(this.totalTime);
        dest.writeInt(this.file_id);
        dest.writeInt(this.id_current_file);
        // Parcel.writeString accepts null and readString returns null for it, so unset names
        // survive the round trip.
        dest.writeString(this.file_name);
        dest.writeString(this.file_course);
    }

    /**
     * This constructor is private, so the only way to rebuild from a Parcel is through CREATOR.
     */
    private Par_Music(Parcel in) {
        this.progress = in.readInt();
        this.currentTime = in.readDouble();
        this.totalTime = in.readDouble();
        this.file_id = in.readInt();
        this.id_current_file = in.readInt();
        this.file_name = in.readString();
        this.file_course = in.readString();
    }

    /**
     * The framework looks this field up by name, so it must stay public, static, final and called
     * CREATOR.
     */
    public static final Parcelable.Creator<Par_Music> CREATOR = new Parcelable.Creator<Par_Music>() {
        public Par_Music createFromParcel(Parcel source) {
            return new Par_Music(source);
        }

        // The array returned by newArray holds only nulls; the framework fills it element by
        // element.
        public Par_Music[] newArray(int size) {
            return new Par_Music[size];
        }
    };

    public int getId_current_file() {
        return id_current_file;
    }

    public void setId_current_file(int id_current_file) {
        this.id_current_file = id_current_file;
    }

    public String getFile_course() {
        return file_course;
    }

    public void setFile_course(String file_course) {
        this.file_course = file_course;
    }
}
