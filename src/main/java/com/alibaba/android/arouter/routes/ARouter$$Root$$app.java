package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of this module's route groups, the way arouter-compiler writes it: ARouter loads a
 * group's table the first time a path of that group is used.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Paths of group Common resolve through ARouter$$Group$$Common, which ARouter loads the first
    // time such a path is used.
    routes.put("Common", ARouter$$Group$$Common.class);
  }
}
