package com.norvaro.madrasatiApp.student.ads.model;

import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

public class AdsAttachment extends UnusedPlaceholder {
}
