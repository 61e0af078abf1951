<%-- Carte, fragment d'édition back-office : un champ par propriété JSON de TwitterCardBean --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%@ include file="/WEB-INF/jsp/social/common/champs.jspf" %>
<% TwitterCardBean carte = (TwitterCardBean) cardViewModel.getCardBean(); %>
<%= texte("Titre", "title", carte.getTitle()) %>
<%= choix("Type", "twitterType", carte.getTwitterType(), TwitterCardApi.values()) %>
<%= texte("Requête (SEARCH)", "query", carte.getQuery()) %>
<%= texte("Compte (TIMELINEUSER)", "timeline", carte.getTimeline()) %>
<%= caseACocher("Retweets", "twitterEnabledRetweet", carte.isTwitterEnabledRetweet()) %>
