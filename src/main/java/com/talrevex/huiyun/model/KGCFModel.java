/*
 * Groups two ClauseBean objects, a use rule and a service clause, each a title with content,
 * alongside two plain tip strings. The clause getters return the nested object, so reading its
 * title first needs that object to be non-null.
 */
package com.talrevex.huiyun.model;

public class KGCFModel {

    private ClauseBean kgcf_use_rule;
    private ClauseBean kgcf_service_clause;
    private String kgcf_card_recharge_tips;
    private String kgcf_transfer_tips;

    public ClauseBean getKgcf_use_rule() {
        return kgcf_use_rule;
    }

    public ClauseBean getKgcf_service_clause() {
        return kgcf_service_clause;
    }

    public String getKgcf_card_recharge_tips() {
        return kgcf_card_recharge_tips;
    }

    public String getKgcf_transfer_tips() {
        return kgcf_transfer_tips;
    }

    public static class ClauseBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
