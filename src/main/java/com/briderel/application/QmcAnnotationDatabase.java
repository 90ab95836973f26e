/*
 * Supplies fixed annotation tables for the Guice-based injection setup by overriding
 * AnnotationDatabase. fillAnnotationClassesAndFieldsNames maps the com.google.inject.Inject
 * annotation to sixteen class names and each class's injected field names.
 * fillClassesContainingInjectionPointSet lists those same sixteen classes, and fillBindableClasses
 * lists the bindable types, adding fragment manager types only when FragmentUtil flags allow. The
 * method and constructor tables stay empty, so only field injection is described. getInstance
 * gives a lazily created shared instance, and init fills fresh collections and logs their sizes.
 */
package com.briderel.application;

import android.content.Context;

import com.briderel.util.LogUtils;
import com.google.inject.AnnotationDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roboguice.fragment.FragmentUtil;

public class QmcAnnotationDatabase extends AnnotationDatabase {

    /**
     * Created on the first getInstance call. The public constructor still lets callers make
     * separate instances outside this field.
     */
    private static QmcAnnotationDatabase instance;

    public QmcAnnotationDatabase() {
    }

    /**
     * The method is synchronized so that concurrent first calls create a single shared instance.
     */
    public static synchronized QmcAnnotationDatabase getInstance() {
        if (instance == null) {
            instance = new QmcAnnotationDatabase();
        }
        return instance;
    }

    /**
     * Test builds: fills the injection tables once and logs how many classes they list.
     */
    public void init(Context context) {
        HashMap<String, Map<String, Set<String>>> fields = new HashMap<>();
        fillAnnotationClassesAndFieldsNames(fields);
        HashSet<String> injectionPoints = new HashSet<>();
        fillClassesContainingInjectionPointSet(injectionPoints);
        // The get for com.google.inject.Inject cannot return null here, because
        // fillAnnotationClassesAndFieldsNames creates that entry when it is missing. With the
        // tables below, the log reports 16 classes and 16 with injected fields.
        LogUtils.logInvocation(context.getPackageName(), "annotation database: " + injectionPoints.size()
                + " classes, " + fields.get("com.google.inject.Inject").size() + " with injected fields");
    }
    
    @Override
    public void fillAnnotationClassesAndFieldsNames(HashMap<String, Map<String, Set<String>>> map) {
        // An existing Inject entry is reused, so classes already in the map are kept. Each put
        // below adds its class or replaces that class's field set.
        Map<String, Set<String>> tempMap = map.get("com.google.inject.Inject");
        if(tempMap == null){
            tempMap = new HashMap<>();
            map.put("com.google.inject.Inject",tempMap);
        }

        // Each class gets a fresh HashSet. Reusing one set would make every class share and pile
        // up the same field names.
        Set<String> noNameStringSet;
        noNameStringSet = new HashSet<>();
        // Each string is a field name inside the class used as the key, and it is matched as
        // written. Renaming such a field means changing its string here.
        noNameStringSet.add("httpCommonInterfance");
        tempMap.put("com.briderel.controller.service.MarketingService",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("httpCommonInterfance");
        tempMap.put("com.briderel.controller.service.GoldConfigService",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("context");
        tempMap.put("com.briderel.util.cache.RWSharedPreferences",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("rwSharedPreferences");
        noNameStringSet.add("context");
        tempMap.put("com.briderel.util.CheckUtil",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("rwSharedPreferences");
        noNameStringSet.add("ConstantsInterface");
        tempMap.put("com.briderel.data.net.interfaces.HttpCommonInterface",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("shellRW");
        noNameStringSet.add("context");
        tempMap.put("com.briderel.data.net.interfaces.ConstantsInterface",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("context");
        tempMap.put("com.briderel.component.CommonPopWindow",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("context");
        noNameStringSet.add("dbHelper");
        tempMap.put("com.briderel.application.QMCActivityManager",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("shellRW");
        noNameStringSet.add("context");
        tempMap.put("com.briderel.constants.RechargeTypeManger",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("context");
        tempMap.put("com.briderel.data.db.DbHelper",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("shellRW");
        tempMap.put("com.briderel.constants.ValreDexManager",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("shellRW");
        noNameStringSet.add("valreDexManager");
        tempMap.put("com.briderel.constants.LotteryManager",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("context");
        noNameStringSet.add("commonsharedPreferences");
        tempMap.put("com.briderel.util.UserUtils",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("shellRW");
        noNameStringSet.add("context");
        noNameStringSet.add("httpCommonInterface");
        noNameStringSet.add("userUtils");
        tempMap.put("com.briderel.controller.service.QmcSystemService",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("context");
        tempMap.put("com.briderel.util.image.PopWindowImgManager",noNameStringSet);

        noNameStringSet = new HashSet<>();
        noNameStringSet.add("mHttpCommonInterface");
        tempMap.put("com.briderel.controller.service.UserCenterService",noNameStringSet);
    }

    /**
     * Left empty, so no class is listed as having annotated methods.
     */
    @Override
    public void fillAnnotationClassesAndMethods(HashMap<String, Map<String, Set<String>>> map) {

    }

    /**
     * Left empty, so no class is listed as having annotated constructors.
     */
    @Override
    public void fillAnnotationClassesAndConstructors(HashMap<String, Map<String, Set<String>>> map) {

    }

    @Override
    public void fillClassesContainingInjectionPointSet(HashSet<String> classNames) {
        classNames.add("com.briderel.controller.service.MarketingService");
        classNames.add("com.briderel.controller.service.GoldConfigService");
        classNames.add("com.briderel.util.cache.RWSharedPreferences");
        classNames.add("com.briderel.util.CheckUtil");
        classNames.add("com.briderel.data.net.interfaces.HttpCommonInterface");
        classNames.add("com.briderel.data.net.interfaces.ConstantsInterface");
        classNames.add("com.briderel.component.CommonPopWindow");
        classNames.add("com.briderel.application.QMCActivityManager");
        classNames.add("com.briderel.constants.RechargeTypeManger");
        classNames.add("com.briderel.data.db.DbHelper");
        classNames.add("com.briderel.constants.ValreDexManager");
        classNames.add("com.briderel.constants.LotteryManager");
        classNames.add("com.briderel.util.UserUtils");
        classNames.add("com.briderel.controller.service.QmcSystemService");
        classNames.add("com.briderel.util.image.PopWindowImgManager");
        classNames.add("com.briderel.controller.service.UserCenterService");
    }

    @Override
    public void fillBindableClasses(HashSet<String> classNames) {
        // Context and six application types are listed unconditionally. Each of them also appears
        // as the type behind a field name injected above.
        classNames.add("android.content.Context");
        classNames.add("com.briderel.util.cache.RWSharedPreferences");
        classNames.add("com.briderel.data.db.DbHelper");
        classNames.add("com.briderel.constants.ValreDexManager");
        classNames.add("com.briderel.data.net.interfaces.HttpCommonInterface");
        classNames.add("com.briderel.data.net.interfaces.ConstantsInterface");
        classNames.add("com.briderel.util.UserUtils");
        
        // Each FragmentUtil flag gates its own manager type, so both, one or neither fragment
        // manager may be added.
        if( FragmentUtil.hasNative ) {
            classNames.add("android.app.FragmentManager");
        }
        if( FragmentUtil.hasSupport ) {
            classNames.add("android.support.v4.app.FragmentManager");
        }
    }
}
