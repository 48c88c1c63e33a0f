/*
 * An empty public class that carries no state and no behavior.
 */
package com.fenriza.xiaosenlin.common;

public class DeviceType {}
