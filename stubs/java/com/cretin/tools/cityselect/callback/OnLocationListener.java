// Stand-in for the location callback of the com.cretin.tools.cityselect library, written for this
// app. Called when the current-location entry of a CitySelectView is tapped.
package com.cretin.tools.cityselect.callback;

public interface OnLocationListener {

    void onLocationClick();
}
