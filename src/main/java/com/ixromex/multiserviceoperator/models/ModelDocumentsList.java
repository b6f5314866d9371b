/*
 * Models the documents answer as a tree: the data block holds a list of personal documents and a
 * list of segments, and each segment holds its own list of the same PersonalDocBean type. A reader
 * walks personal_doc, then each segment's document_list, so code that shows or checks one document
 * serves both levels. No class here has a setter or constructor, so each field keeps whatever was
 * put into it reflectively when the answer was read, or its Java default.
 */
package com.ixromex.multiserviceoperator.models;

import java.util.List;

public class ModelDocumentsList {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list is null rather than empty when it was never set, so callers check before
         * iterating.
         */
        private List<PersonalDocBean> personal_doc;
        private List<SegmentDocBean> segment_doc;

        public List<PersonalDocBean> getPersonal_doc() {
            return personal_doc;
        }

        public List<SegmentDocBean> getSegment_doc() {
            return segment_doc;
        }

        /** A document, personal or of a segment. */
        public static class PersonalDocBean {
            private String id;
            private String documentname;
            /**
             * Unlike the other status fields this is an int, so an absent value reads as 0, not
             * null.
             */
            private int document_status_int;
            private String document_verification_status;
            private String expire_date;
            private String expire_status;
            private String document_file;
            /**
             * Held as text rather than a boolean, so any test of it is a string comparison.
             */
            private String document_number_required;
            /**
             * The three temp_ fields sit beside document_file and document_verification_status as
             * a separate set, each read through its own getter.
             */
            private String temp_doc_status;
            private String temp_document_file;
            private String temp_document_verification_status;

            public String getId() {
                return id;
            }

            public String getDocumentname() {
                return documentname;
            }

            public int getDocument_status_int() {
                return document_status_int;
            }

            public String getDocument_verification_status() {
                return document_verification_status;
            }

            public String getExpire_date() {
                return expire_date;
            }

            public String getExpire_status() {
                return expire_status;
            }

            public String getDocument_file() {
                return document_file;
            }

            public String getDocument_number_required() {
                return document_number_required;
            }

            public String getTemp_doc_status() {
                return temp_doc_status;
            }

            public String getTemp_document_file() {
                return temp_document_file;
            }

            public String getTemp_document_verification_status() {
                return temp_document_verification_status;
            }
        }

        public static class SegmentDocBean {
            private String segment_id;
            private String name;
            private String icon;
            /**
             * A primitive, so a segment without this value reads as false.
             */
            private boolean checkable;
            /**
             * Uses the same PersonalDocBean type as personal_doc, so each document in a segment
             * carries every field of a personal one.
             */
            private List<PersonalDocBean> document_list;

            public String getSegment_id() {
                return segment_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isCheckable() {
                return checkable;
            }

            public List<PersonalDocBean> getDocument_list() {
                return document_list;
            }
        }
    }
}
