/*
 * Models a cinema as an entity that is stored in the ada_cines table, filled from JSON through
 * Gson field names, and passed between Android components as a Parcelable. Persisted columns come
 * from the TableField annotations, while distance and cityValue are plain fields that only travel
 * through the parcel and JSON. The parcel constructor and writeToParcel must read and write the
 * same fields in the same order. The city reference and the numeric cityValue are kept in step by
 * setCity, and update overwrites the descriptive fields in one call and flags the entity as
 * changed.
 */
package com.jcminarro.android.tools.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mobandme.ada.Entity;
import com.mobandme.ada.annotations.Table;
import com.mobandme.ada.annotations.TableField;

@Table (name="ada_cines")
public class Cine extends Entity implements Parcelable {

    // Sentinel values that stand for a value that could not be obtained; callers compare against
    // them instead of testing for null on primitive fields.
    public final static double LAT_FAIL = 9999;
    public final static double LNG_FAIL = 9999;
    public final static int NSALAS_FAIL = -1;
    public final static double DISTANCE_FAIL = -1;
    public final static double PNORMAL_FAIL = -1;
    public final static double PDIAESPECTADOR_FAIL = -1;
    public final static double PWEEKEND_FAIL = -1;
    public final static double PSESIONGOLFA_FAIL = -1;
    public final static double PMATINAL_FAIL = -1;

    // Sort clause that orders by the name column in ascending order.
    public final static String DEFAULT_SORT = "name ASC";

    // Rebuilds a Cine through the private parcel constructor, which reads fields in the order
    // writeToParcel writes them.
    public final static Creator<Cine> CREATOR = new Creator<Cine>() {
        public Cine createFromParcel(Parcel source) {
            return new Cine(source);
        }

        public Cine[] newArray(int size) {
            return new Cine[size];
        }
    };

    @TableField(name = "name", datatype = 7, required = true)
    @SerializedName("nombre")
    private String name;

    // The required and unique value column holds the cinema's numeric key, and update leaves it
    // untouched.
    @TableField(name = "value", datatype = 2, required = true, unique = true)
    private int value;

    @TableField(name = "favorite", datatype = 1)
    private boolean favorite;

    @TableField(name="phone", datatype=7)
    private String phone;

    @SerializedName("direccion")
    @TableField(name="address", datatype=7)
    private String address;

    @SerializedName("promociones")
    @TableField(name="promotion", datatype=7)
    private String promotion;

    @TableField(name="nsalas", datatype=2)
    private int nSalas;

    @TableField(name="lat", datatype=4)
    private double lat;

    @TableField(name="lng", datatype=4)
    private double lng;

    @TableField(name="pnormal", datatype=4)
    private double pNormal;

    @TableField(name="pdiaespectador", datatype=4)
    private double pDiaEspectador;

    @TableField(name="pweekend", datatype=4)
    private double pWeekend;

    @TableField(name="psesiongolfa", datatype=4)
    private double pSesionGolfa;

    @TableField(name="pmatinal", datatype=4)
    private double pMatinal;

    @TableField( name = "timestamp", datatype = 3 )
    private long timestamp;

    // Has no TableField annotation, so it is not a stored column. It holds the numeric city key
    // read from the JSON "ciudad" entry and travels through the parcel.
    @SerializedName("ciudad")
    private int cityValue;

    // This stored reference to a City is the counterpart of cityValue; setCity copies its value
    // into cityValue.
    @TableField( name = "city", datatype = 13)
    private City city;

    // Has no TableField annotation and starts at DISTANCE_FAIL (-1) until setDistance or update
    // supplies a real distance.
    private double distance = DISTANCE_FAIL;

    public Cine(){

    }

    // The read order must match writeToParcel field by field; moving or adding one read on only
    // one side shifts every later value.
    private Cine(Parcel in) {
        name = in.readString();
        value = in.readInt();
        distance = in.readDouble();
        // The boolean travels as a byte, with 1 for true and 0 for false, and any nonzero byte
        // reads as true.
        favorite = in.readByte() != 0;
        phone = in.readString();
        address = in.readString();
        promotion = in.readString();
        nSalas = in.readInt();
        lat = in.readDouble();
        lng = in.readDouble();
        pNormal = in.readDouble();
        pDiaEspectador = in.readDouble();
        pWeekend = in.readDouble();
        pSesionGolfa = in.readDouble();
        pMatinal = in.readDouble();
        timestamp = in.readLong();
        cityValue = in.readInt();
        city = in.readParcelable(City.class.getClassLoader());
        // The ID is read with readValue so that a null ID, written by writeValue for an entity
        // that was never saved, comes back as null instead of failing as a primitive would.
        this.ID = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Cine(String name, int value, boolean favorite) {
        this.name = name;
        this.value = value;
        this.favorite = favorite;
    }

    // Builds a cinema that is not marked as a favorite, with every other field at its Java
    // default.
    public Cine(String name, int value) {
        this(name, value, false);
    }

    public int getCityValue() {
        return cityValue;
    }

    public String getPhone() {
        return phone;
    }


    public void setCityValue(int cityValue) {
        this.cityValue = cityValue;
    }


    // Sets the ID that the entity inherits from Entity, for example to match a freshly built Cine
    // to an existing row.
    public void setInternalID(Long ID) {
        this.ID = ID;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPromotion() {
        return promotion;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }

    public int getNSalas() {
        return nSalas;
    }

    public void setNSalas(int nSalas) {
        this.nSalas = nSalas;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getPNormal() {
        return pNormal;
    }

    public void setPNormal(double pNormal) {
        this.pNormal = pNormal;
    }

    public double getPDiaEspectador() {
        return pDiaEspectador;
    }

    public void setPDiaEspectador(double pDiaEspectador) {
        this.pDiaEspectador = pDiaEspectador;
    }

    public double getPWeekend() {
        return pWeekend;
    }

    public void setPWeekend(double pWeekend) {
        this.pWeekend = pWeekend;
    }

    public double getPSesionGolfa() {
        return pSesionGolfa;
    }

    public void setPSesionGolfa(double pSesionGolfa) {
        this.pSesionGolfa = pSesionGolfa;
    }

    public double getPMatinal() {
        return pMatinal;
    }

    public void setPMatinal(double pMatinal) {
        this.pMatinal = pMatinal;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "Cine{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", distance=" + distance +
                ", favorite=" + favorite +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", promotion='" + promotion + '\'' +
                ", nSalas=" + nSalas +
                ", lat=" + lat +
                ", lng=" + lng +
                ", pNormal=" + pNormal +
                ", pDiaEspectador=" + pDiaEspectador +
                ", pWeekend=" + pWeekend +
                ", pSesionGolfa=" + pSesionGolfa +
                ", pMatinal=" + pMatinal +
                ", timestamp=" + timestamp +
                ", city=" + city +
                '}';
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public City getCity() {
        return city;
    }

    // Keeps cityValue in step with the reference. A null city clears only the reference and leaves
    // the last cityValue in place.
    public void setCity(City city) {
        this.city = city;
        if( this.city != null )
            setCityValue( this.city.getValue() );
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(value);
        // Distance is not stored in the table but is still parceled, so a computed distance
        // survives a hand-off between components.
        dest.writeDouble(distance);
        dest.writeByte(favorite ? (byte) 1 : (byte) 0);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(promotion);
        dest.writeInt(nSalas);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeDouble(pNormal);
        dest.writeDouble(pDiaEspectador);
        dest.writeDouble(pWeekend);
        dest.writeDouble(pSesionGolfa);
        dest.writeDouble(pMatinal);
        dest.writeLong(timestamp);
        dest.writeInt( cityValue );
        // The City is written as a nested Parcelable with the same flags and is read back with
        // City's class loader.
        dest.writeParcelable(city, flags);
        // writeValue tags the type, which lets a null ID round-trip through readValue in the
        // parcel constructor.
        dest.writeValue(ID);
    }

    // Overwrites every descriptive field except value and cityValue, then sets STATUS_UPDATED. A
    // caller can refresh an existing row this way without changing its key.
    public void update(String name,
                      double distance,
                      boolean favorite,
                      String phone,
                      String address,
                      String promotion,
                      int nSalas,
                      double lat,
                      double lng,
                      double pNormal,
                      double pDiaEspectador,
                      double pWeekend,
                      double pSesionGolfa,
                      double pMatinal,
                      long timestamp,
                      City city){
        this.name = name;
        this.distance = distance;
        this.favorite = favorite;
        this.phone = phone;
        this.address = address;
        this.promotion = promotion;
        this.nSalas = nSalas;
        this.lat = lat;
        this.lng =lng;
        this.pNormal = pNormal;
        this.pDiaEspectador = pDiaEspectador;
        this.pWeekend = pWeekend;
        this.pSesionGolfa = pSesionGolfa;
        this.pMatinal = pMatinal;
        this.timestamp = timestamp;
        this.city = city;
        // mark the entity as modified so it gets persisted
        setStatus(Entity.STATUS_UPDATED);
    }
}
