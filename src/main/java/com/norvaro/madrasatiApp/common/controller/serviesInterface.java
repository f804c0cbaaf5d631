package com.norvaro.madrasatiApp.common.controller;

public interface serviesInterface {
}
