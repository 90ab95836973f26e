package com.briderel.application;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 配置模块
 */
public class GlideConfig extends AppGlideModule{
}
