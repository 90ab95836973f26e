package com.briderel.application;

import glidemodule.GlideModuleBase;

/**
 * Glide 配置模块
 */
public class GlideConfig extends GlideModuleBase{
}
