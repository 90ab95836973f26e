// Stand-in for the Qiyu customer-service SDK power-saving options
// (com.qiyukf.unicorn.api.SavePowerConfig): the app sets it with its defaults only.
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
