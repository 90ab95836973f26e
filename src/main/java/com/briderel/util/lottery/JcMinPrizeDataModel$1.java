package com.briderel.util.lottery;

import java.util.HashMap;

class JcMinPrizeDataModel$1
    extends HashMap<String, String[]>
{

    /**
     * Map holding a single entry under key "-1", whose value is the rule config's ruleTemplates
     * array.
     */
    JcMinPrizeDataModel$1(PrizeRuleConfig rule1)
    {
        super();
        prizeRuleConfig = rule1;
        put("-1", prizeRuleConfig.ruleTemplates);
    }

    final PrizeRuleConfig prizeRuleConfig;
}
