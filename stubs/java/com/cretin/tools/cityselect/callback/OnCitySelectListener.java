// Stand-in for the OnCitySelectListener interface of the com.cretin.tools.cityselect library,
// written for this app. Told which city was tapped, or that the user cancelled.
package com.cretin.tools.cityselect.callback;

import com.cretin.tools.cityselect.model.CityModel;

public interface OnCitySelectListener {

    void onCitySelect(CityModel model);

    void onSelectCancel();
}
