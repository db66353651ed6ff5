// Stand-in for the ad SDK's AdView: no registry here serves that SDK. A type only.
package com.google.android.gms.ads;

public class AdView {
}
