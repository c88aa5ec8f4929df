// Stand-in: declares the framework's Parcelable android.nfc.Tag for aidl (the SDK's own .aidl is not served).
package android.nfc;

parcelable Tag;
