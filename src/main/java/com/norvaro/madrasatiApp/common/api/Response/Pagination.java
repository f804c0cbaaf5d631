package com.norvaro.madrasatiApp.common.api.Response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The paging block of list replies; the app reads none of its fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination {
}
