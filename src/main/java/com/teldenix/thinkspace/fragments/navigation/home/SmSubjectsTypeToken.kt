/*
 * Gson type token for a JSON array read as a List of Authors.Data.
 */
package com.teldenix.thinkspace.fragments.navigation.home

import com.google.gson.reflect.TypeToken
import com.teldenix.thinkspace.model.authors.Authors

class SmSubjectsTypeToken : TypeToken<List<Authors.Data>>()
