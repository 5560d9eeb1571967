/*
 * Carries one progress report between DlResumService and the download screen by writing its six
 * fields into a Parcel and reading them back through CREATOR. Setters fill it before it is sent,
 * and the receiver gets an object built by the private Parcel constructor.
 */
package fenix.team.aln.drgilaki.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of the running download, broadcast by DlResumService to the download screen. Sizes are
 * whole megabytes and progress is a percentage.
 */
public class Par_DlResum implements Parcelable {

    /**
     * Primitive ints, so a report whose setters were never called sends 0 for each.
     */
    private int progress;
    private int currentFileSize;
    private int totalFileSize;
    private int idfile;
    private String namefile;
    private String trainclass;

    public Par_DlResum() {
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    public int getIdfile() {
        return idfile;
    }

    public void setIdfile(int idfile) {
        this.idfile = idfile;
    }

    public String getNamefile() {
        return namefile;
    }

    public void setNamefile(String namefile) {
        this.namefile = namefile;
    }

    public String getTrainclass() {
        return trainclass;
    }

    public void setTrainclass(String trainclass) {
        this.trainclass = trainclass;
    }

    @Override
    public int describeContents() {
        // 0 means no field is a file descriptor.
        return 0;
    }

    /**
     * The Parcel constructor reads the fields back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
        dest.writeInt(idfile);
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(namefile);
        dest.writeString(trainclass);
    }

    /**
     * A field added to one side but not the other shifts every later read and scrambles the rest
     * of the report.
     */
    private Par_DlResum(Parcel in) {
        progress = in.readInt();
        currentFileSize = in.readInt();
        totalFileSize = in.readInt();
        idfile = in.readInt();
        namefile = in.readString();
        trainclass = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object, so it must stay
     * public, static and so named.
     */
    public static final Parcelable.Creator<Par_DlResum> CREATOR = new Parcelable.Creator<Par_DlResum>() {
        @Override
        public Par_DlResum createFromParcel(Parcel source) {
            return new Par_DlResum(source);
        }

        @Override
        public Par_DlResum[] newArray(int size) {
            // Gives an array of nulls of the requested size, used when whole arrays of reports are
            // read.
            return new Par_DlResum[size];
        }
    };
}
